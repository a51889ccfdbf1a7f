/*
 * Stand-in for androidwm-light (com.watermark.androidwm_light), which Maven Central does not serve
 * here: a text to draw, its place as a share of the image's width and height, its size in sp and
 * its turn in degrees.
 */
package com.watermark.androidwm_light.bean;

public class WatermarkText {
    private final String text;
    private double positionX;
    private double positionY;
    private int textColor = 0xff000000;
    private float shadowBlur, shadowX, shadowY;
    private int shadowColor;
    private int textAlpha = 255;
    private double rotation;
    private double textSize = 20;

    public WatermarkText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public double getPositionX() {
        return positionX;
    }

    public WatermarkText setPositionX(double x) {
        positionX = x;
        return this;
    }

    public double getPositionY() {
        return positionY;
    }

    public WatermarkText setPositionY(double y) {
        positionY = y;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public WatermarkText setTextColor(int color) {
        textColor = color;
        return this;
    }

    public WatermarkText setTextShadow(float blurRadius, float shadowX, float shadowY, int shadowColor) {
        shadowBlur = blurRadius;
        this.shadowX = shadowX;
        this.shadowY = shadowY;
        this.shadowColor = shadowColor;
        return this;
    }

    public float getTextShadowBlurRadius() {
        return shadowBlur;
    }

    public float getTextShadowXOffset() {
        return shadowX;
    }

    public float getTextShadowYOffset() {
        return shadowY;
    }

    public int getTextShadowColor() {
        return shadowColor;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public WatermarkText setTextAlpha(int alpha) {
        textAlpha = alpha;
        return this;
    }

    public double getRotation() {
        return rotation;
    }

    public WatermarkText setRotation(double degrees) {
        rotation = degrees;
        return this;
    }

    public double getTextSize() {
        return textSize;
    }

    public WatermarkText setTextSize(double size) {
        textSize = size;
        return this;
    }
}
