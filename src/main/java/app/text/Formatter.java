package app.text;

/**
 * Root of the base chain of StringsKt.
 */
public abstract class Formatter {
}
