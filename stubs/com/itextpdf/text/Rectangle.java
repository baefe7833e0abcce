package com.itextpdf.text;

/** Stand-in for iText's Rectangle: a page size (issue 12 hands the PDF on to OpenPDF). */
public class Rectangle {
}
