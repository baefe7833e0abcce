package com.itextpdf.text;

/**
 * Replacement for iText 5's Rectangle (iText is AGPL): a page size, handed on to OpenPDF's
 * com.lowagie.text.Rectangle.
 */
public class Rectangle {
    final com.lowagie.text.Rectangle rect;

    Rectangle(com.lowagie.text.Rectangle rect) {
        this.rect = rect;
    }
}
