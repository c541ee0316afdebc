/*
 * Holds one restaurant entry as four strings: an id, a name, an image location and an address.
 * Each is read and written only through its getter and setter. RestaurantAdapter reads the name,
 * address and image to draw each row.
 */
package com.selvozo.selvozo;

public class ResModel {
    private String resid;
    private String name_of_restaurant;
    private String rimage;
    private String address;


    public String getName_of_restaurant() {
        return name_of_restaurant;
    }

    public void setName_of_restaurant(String name_of_restaurant) {
        this.name_of_restaurant = name_of_restaurant;
    }


    public String getResid() {
        return resid;
    }

    public void setResid(String resid) {
        this.resid = resid;
    }

    public String getRimage() {
        return rimage;
    }

    public void setRimage(String rimage) {
        this.rimage = rimage;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
