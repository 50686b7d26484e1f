package com.branetix.ar.main.home.spike.bean;

/**
 * One item of the seckill gallery (shown as a blank placeholder).
 */
public class ShowBean {
}
