/*
 * Holds one PDF's path, display name, byte count stored as text and modification timestamp, and
 * turns the byte count into a readable size string. getSize passes the stored text through
 * getFileLength, while getSizeDouble returns the raw number.
 */
package com.garlavio.pdfreader.helper.pdf;

import java.math.BigDecimal;

/**
 * Define a pdf file.
 */

public class FileInfo {
    private String path;
    private String name;
    private String size;
    private String time;
    private int image;
    private long date;

    public FileInfo(String name, String time) {
        super();
        this.name = name;
        this.time = time;
    }

    public FileInfo() {
        super();
    }

    /**
     * The id argument is not stored.
     */
    public FileInfo(int id, String path, String name, String size) {
        super();
        this.path = path;
        this.name = name;
        this.size = size;
    }

    public String getPath() {

        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The size field must hold a numeric string, because parseDouble throws on null or non-numeric text.
     */
    public String getSize() {
        return getFileLength(Double.parseDouble(size));
    }

    public void setSize(String size) {
        this.size = size;
    }

    public double getSizeDouble() {
        // Throws under the same rule as getSize when the size text is null or not numeric.
        return Double.parseDouble(size);
    }


    /**
     * Picks the largest unit that keeps the value under 1024 and rounds it half up to two places.
     * For example, 1536 gives k = 1.5 and "1.50 kb", and 5242880 gives "5.00 mb", while 512 is not
     * rounded and gives "512.0 bytes".
     */
    public static String getFileLength(double length) {
        double b = length;

        double k = length / 1024;
        double m = k / 1024;
        double g = m / 1024;

        String sizeStr = "";
        if (b < 1024) {
            sizeStr = b + " bytes";

        } else if (k < 1024) {
            BigDecimal bDecimal = new BigDecimal(k).setScale(2, BigDecimal.ROUND_HALF_UP);
            sizeStr = bDecimal.toString() + " kb";

        } else if (m < 1024) {
            BigDecimal bDecimal = new BigDecimal(m).setScale(2, BigDecimal.ROUND_HALF_UP);
            sizeStr = bDecimal.toString() + " mb";

        } else {
            BigDecimal bDecimal = new BigDecimal(g).setScale(2, BigDecimal.ROUND_HALF_UP);
            sizeStr = bDecimal.toString() + " gb";
        }

        return sizeStr;

    }


    public void setDate(long date) {
        this.date = date;
    }

    public long getDate() {
        return this.date;
    }
}
