package app.common;

public class Constants {

    /**
     * This is public and not final, so any class can change the value sent with every
     * registration.
     */
    public static int requestCode = 186;

}
