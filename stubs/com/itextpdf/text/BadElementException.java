package com.itextpdf.text;

/** Stand-in for iText's BadElementException (issue 12 hands the PDF on to OpenPDF). */
public class BadElementException extends DocumentException {
    public BadElementException(String message) { super(message); }
}
