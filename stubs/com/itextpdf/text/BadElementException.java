package com.itextpdf.text;

/** Replacement for iText 5's BadElementException (iText is AGPL; the PDF is written by OpenPDF). */
public class BadElementException extends DocumentException {
    public BadElementException(String message) { super(message); }
}
