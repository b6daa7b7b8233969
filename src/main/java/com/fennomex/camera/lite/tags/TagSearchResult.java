/*
 * Wraps the tag list a tag query answered with, so callbacks receive one object.
 */
package com.fennomex.camera.lite.tags;

import com.l.camera.lite.business.tag.TagBean;

import java.util.List;

/** Tags a tag query answered with. */
public class TagSearchResult {
    private final List<TagBean> tags;

    /**
     * The list is kept as passed, with no copy.
     */
    public TagSearchResult(List<TagBean> tags) {
        this.tags = tags;
    }

    public List<TagBean> getTags() {
        return tags;
    }
}
