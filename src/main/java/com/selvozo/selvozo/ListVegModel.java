/*
 * Wraps a list of VegModel items behind a getter and setter.
 */
package com.selvozo.selvozo;

import java.util.List;

public class ListVegModel {
    List<VegModel> list;

    public List<VegModel> getList() {
        return list;
    }

    public void setList(List<VegModel> list) {
        this.list = list;
    }
}
