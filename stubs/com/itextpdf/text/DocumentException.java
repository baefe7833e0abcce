package com.itextpdf.text;

/** Replacement for iText 5's DocumentException (iText is AGPL; the PDF is written by OpenPDF). */
public class DocumentException extends Exception {
    public DocumentException(String message) { super(message); }
}
