package com.garlavio.pdfreader.helper.pdf;

import java.math.BigDecimal;

/**
 * Define a pdf file.
 */

public class FileInfo {
    private String Path;
    private String Name;
    private String Size;
    private String time;
    private int image;
    private long date;

    public FileInfo(String name, String time) {
        super();
        this.Name = name;
        this.time = time;
    }

    public FileInfo() {
        super();
    }

    public FileInfo(int id, String path, String name, String size) {
        super();
        Path = path;
        Name = name;
        Size = size;
    }

    public String getPath() {

        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Size must hold a numeric string, because parseDouble throws on null or non-numeric text.
     */
    public String getSize() {
        double sizeByLong = Double.parseDouble(Size);
        String s = getFileLength(sizeByLong);

        return s;
    }

    public void setSize(String size) {
        Size = size;
    }

    public double getSizeDouble() {
        double sizeByLong = Double.parseDouble(Size);
        return sizeByLong;
    }


    /**
     * Picks the largest unit that keeps the value below 1024 and rounds to two decimals. For
     * example, 1536 gives "1.50 kb", while 500 gives "500.0 bytes" because the byte branch prints
     * the raw double.
     */
    public static String getFileLength(double lengteStr) {
        double b = lengteStr;

        double k = lengteStr / 1024;
        double m = k / 1024;
        double g = m / 1024;

        String sizeStr = "";
        if (b < 1024) {
            sizeStr = b + " bytes";

        } else if (k < 1024) {
            BigDecimal bDeciaml = new BigDecimal(k).setScale(2, BigDecimal.ROUND_HALF_UP);
            sizeStr = bDeciaml.toString() + " kb";

        } else if (m < 1024) {
            BigDecimal bDeciaml = new BigDecimal(m).setScale(2, BigDecimal.ROUND_HALF_UP);
            sizeStr = bDeciaml.toString() + " mb";

        } else {
            BigDecimal bDeciaml = new BigDecimal(g).setScale(2, BigDecimal.ROUND_HALF_UP);
            sizeStr = bDeciaml.toString() + " gb";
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
