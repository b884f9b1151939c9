/*
 * Plain holder for one grid cell's id, image and label, set by its constructor and changeable
 * through setters; Gson plays no part.
 */
package com.alsavia.pscguidance.Model;

public class GridViewModel {

    public int id;
    /**
     * The constructor takes id, image and label in that order.
     */
    public int image;
    /**
     * label may be null, since neither the constructor nor the setter checks it.
     */
    public String label;

    public GridViewModel(int id, int image, String label) {
        this.id = id;
        this.image = image;
        this.label = label;
    }


    public int getId() {
        return id;
    }
    public int getImage() {
        return image;
    }
    public String getLabel() {
        return label;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
