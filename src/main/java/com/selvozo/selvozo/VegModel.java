/*
 * Holds one recipe row parsed from a list response: its rid, which is sent back to fetch the full
 * details, its display name and its image path. Each field stays null until set.
 */
package com.selvozo.selvozo;

public class VegModel {

    private String name_of_recipes;

    private String rid;




    private  String imgpath;

    public VegModel() {
    }



    public String getName_of_recipes() {
        return name_of_recipes;
    }

    public void setName_of_recipes(String name_of_recipes) {
        this.name_of_recipes = name_of_recipes;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

}
