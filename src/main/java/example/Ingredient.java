/*
 * Declares an empty public class with no members.
 */
package example;

public class Ingredient {
}
