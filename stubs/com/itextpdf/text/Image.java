package com.itextpdf.text;

import java.io.IOException;

/** Stand-in for iText's Image (not joined yet: issue 12 hands it on to OpenPDF). */
public class Image extends Rectangle {
    public static Image getInstance(String path) throws BadElementException, IOException {
        throw new IOException("PDF export is not joined yet");
    }

    public void setAbsolutePosition(float x, float y) {
    }
}
