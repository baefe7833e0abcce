package filters;

/** The colour filters offered for a page (finished by issue 11). */
public class FilterEffect {
}
