package saloon.aamani.com.saloonapp;

/**
 * Declared as a field by the form screens; they call nothing on it.
 */
public class Validations {
}
