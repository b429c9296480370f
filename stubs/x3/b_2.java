package x3;

/** Stand-in for the image-crop library's show mode of the frame's guide lines and handles. */
public enum b_2 {
    NOT_SHOW
}
