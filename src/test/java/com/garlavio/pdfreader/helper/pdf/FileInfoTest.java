/*
 * Checks that FileInfo.getFileLength picks the largest unit whose value stays under 1024, with one
 * decimal for bytes and two for larger units.
 */
package com.garlavio.pdfreader.helper.pdf;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FileInfoTest {

    @Test
    public void sizesTakeTheLargestUnitThatStaysBelow1024() {
        assertEquals("1023.0 bytes", FileInfo.getFileLength(1023));
        assertEquals("1.00 kb", FileInfo.getFileLength(1024));
        // 1536 / 1024 = 1.5, printed as 1.50 kb.
        assertEquals("1.50 kb", FileInfo.getFileLength(1536));
        assertEquals("1.50 mb", FileInfo.getFileLength(1.5 * 1024 * 1024));
        assertEquals("2.00 gb", FileInfo.getFileLength(2.0 * 1024 * 1024 * 1024));
    }
}
