package function;

/**
 * The fenmenix side's name for functional.Mapper.
 */
public interface Function extends functional.Mapper {
}
