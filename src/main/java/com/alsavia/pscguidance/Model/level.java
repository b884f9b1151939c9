/*
 * Plain holder pairing a level's text name with its numeric id, with a getter and setter for each
 * field.
 */
package com.alsavia.pscguidance.Model;

public class level {

    public String level;
    public int level_id;

    public String getLevel() {
        return level;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

}
