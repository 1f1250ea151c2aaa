/*
 * Abstract subtype of Formatter that adds no members of its own.
 */
package app.text;

public abstract class BaseFormatter extends Formatter {
}
