/*
 * Plain mutable record of an ID, title, file path, duration and size, exposed as public fields
 * without accessors.
 */
package com.valmevex.diamond.model;

public class VideoEntity {
    public int ID;
    public String title;
    public String filePath;
    public int duration;
    public int size;
}
