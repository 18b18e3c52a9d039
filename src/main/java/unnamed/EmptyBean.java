package unnamed;

/** A payload with no fields, for endpoints whose answer carries nothing the app reads. */
public class EmptyBean {
}
