package unnamed;

/** A picture met by the image analysis: its file and size in bytes. */
public class ImageInfo {
    public String path;
    public long size;

    public ImageInfo(String path, long size) {
        this.path = path;
        this.size = size;
    }
}
