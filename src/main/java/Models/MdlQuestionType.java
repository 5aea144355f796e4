/*
 * Declares an empty type with no fields or methods.
 */
package Models;

public class MdlQuestionType {
}
