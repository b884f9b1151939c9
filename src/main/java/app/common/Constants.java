package app.common;

public class Constants {

    /**
     * This is public and not final, so any class can change the value sent with every
     * registration.
     */
    public static int requestCode = 186;

    /**
     * The institute that a dynamic link's "institute" parameter named; 0 when none did.
     */
    public static int referralInstituteId;

}
