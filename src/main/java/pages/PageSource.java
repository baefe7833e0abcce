package pages;

/** Source of the pages shown in the filter strip. */
public interface PageSource {
}
