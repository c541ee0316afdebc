/*
 * Wraps a list of ResModel items behind a getter and setter.
 */
package com.selvozo.selvozo;

import java.util.List;

public class ListResModel {
    List<ResModel> list;

    public List<ResModel> getList() {
        return list;
    }

    public void setList(List<ResModel> list) {
        this.list = list;
    }
}
