/*
 * Holds one book's fields as plain strings, each set one at a time through its setter and read
 * back through its getter.
 */
package com.selvozo.selvozo;

/**
 * Holds one book row, all kept as strings from the JSON response.
 */
public class BookModel {
    /**
     * Every field starts null and stays null until its setter runs; getters return whatever was
     * last set, with no parsing, trimming or checks.
     */
    private String bid;
    private String name_of_books;
    private String bimage;
    private String writter;
    private String city;
    private String published;
    private String book_content;


    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getName_of_books() {
        return name_of_books;
    }

    public void setName_of_books(String name_of_books) {
        this.name_of_books = name_of_books;
    }

    public String getBimage() {
        return bimage;
    }

    public void setBimage(String bimage) {
        this.bimage = bimage;
    }

    public String getWritter() {
        return writter;
    }

    public void setWritter(String writter) {
        this.writter = writter;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public String getBook_content() {
        return book_content;
    }

    public void setBook_content(String book_content) {
        this.book_content = book_content;
    }
}
