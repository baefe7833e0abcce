package model;

/** Data of the cloud screen (finished by issue 12). */
public class CloudRetrieveModel {
}
