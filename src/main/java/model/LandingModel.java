package model;

/** Data of the page viewer. */
public class LandingModel {
}
