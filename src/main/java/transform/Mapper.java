package transform;

/**
 * Maps an input value to an output value.
 */
public interface Mapper<
    /**
     * The argument value type.
     */
    IN,
    /**
     * The return value of apply method.
     */
    OUT> {

  /**
   * @return The function result.
   */
  OUT apply(IN in);
}
