// Stand-in for the maker's utility library: a typed slot (type, id, content) placed into a list.
package org.uma.model;

public class Resource<T> {
    private final int type;
    private String id;
    private T content;

    public Resource(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public T getContent() {
        return content;
    }

    public void setData(T content) {
        this.content = content;
    }
}
