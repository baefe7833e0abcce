package app.util;

import com.bumptech.glide.util.Util;

/**
 * A class that allows pairs of classes to be used as keys in maps.
 */
public class MultiClassKey {

  /**
   * first and second must be non-null because equals and hashCode dereference them; third may be
   * null.
   */
  private Class<?> first;
  private Class<?> second;
  private Class<?> third;

  /**
   * Empty constructor.
   */
  public MultiClassKey() {
  }

  /**
   * Constructor for a {@link MultiClassKey}.
   *
   * @param first  The first class in the pair
   * @param second The second class in the pair
   * @param third  The third class in the pair
   */
  public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
    set(first, second, third);
  }

  /**
   * @param first  The first class in the pair
   * @param second The second class in the pair
   * @param third  The third class in the pair
   */
  public void set(Class<?> first, Class<?> second, Class<?> third) {
    // Mutates the key in place; changing a key already stored in a map changes its hash and breaks
    // lookups there.
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    MultiClassKey other = (MultiClassKey) o;

    if (!first.equals(other.first)) {
      return false;
    }
    if (!second.equals(other.second)) {
      return false;
    }
    return Util.bothNullOrEqual(third, other.third);
  }

  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier combination; a null third contributes 0, matching the
    // null-tolerant equality used for it.
    int result = first.hashCode();
    result = 31 * result + second.hashCode();
    result = 31 * result + (third != null ? third.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MultiClassKey{"
        + "first="
        + first
        + ", second="
        + second
        + '}';
  }
}
