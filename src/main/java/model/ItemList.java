package model;

import java.util.ArrayList;

import adapter.FileItem;

/** The pages shown on the folder screen. */
public class ItemList extends ArrayList<FileItem> {
}
