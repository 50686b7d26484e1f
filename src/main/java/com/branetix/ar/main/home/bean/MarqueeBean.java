/*
 * Plain holder of three public strings, for image, text and name, all set together by the
 * constructor.
 */
package com.branetix.ar.main.home.bean;

public class MarqueeBean {

    public String img;
    public String text;
    public String name;

    public MarqueeBean(String img, String text, String name) {
        this.img = img;
        this.text = text;
        this.name = name;
    }
}
