/*
 * Declares an empty class with no fields or methods.
 */
package it.elvelin.smartfood;

public class circularprogressbar {
}
