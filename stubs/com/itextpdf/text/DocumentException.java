package com.itextpdf.text;

/** Stand-in for iText's DocumentException (iText is AGPL; issue 12 hands the PDF on to OpenPDF). */
public class DocumentException extends Exception {
    public DocumentException(String message) { super(message); }
}
