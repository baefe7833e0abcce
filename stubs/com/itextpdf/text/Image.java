package com.itextpdf.text;

import java.io.IOException;

/**
 * Replacement for iText 5's Image (iText is AGPL): an image read by OpenPDF, whose rectangle is the
 * image's own size.
 */
public class Image extends Rectangle {
    final com.lowagie.text.Image image;

    private Image(com.lowagie.text.Image image) {
        super(image);
        this.image = image;
    }

    /** Reads a JPEG, PNG, GIF ... from a file path or a URL such as file:///... */
    public static Image getInstance(String path) throws BadElementException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(path));
        } catch (com.lowagie.text.BadElementException e) {
            throw new BadElementException(e.getMessage());
        }
    }

    public void setAbsolutePosition(float x, float y) {
        image.setAbsolutePosition(x, y);
    }
}
