package arrays;

/** Base of the array helpers; it adds nothing of its own that the app calls. */
public class ArraysBase {
}
