package com.alsavia.pscguidance.Model;

public class GridViewModel {

    public int id;
    /**
     * images holds a single int despite the plural name. The constructor takes id, images and
     * labels in that order.
     */
    public int images;
    public String labels;

    public GridViewModel(int id, int images, String labels) {
        this.id = id;
        this.images = images;
        this.labels = labels;
    }


    public int getId() {
        return id;
    }
    public int getImages() {
        return images;
    }
    public String getLabels() {
        return labels;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setImages(int images) {
        this.images = images;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

}
