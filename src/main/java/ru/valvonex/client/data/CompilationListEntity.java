/*
 * List row that is flagged as a section or carries a video, meta text and thumb path; season
 * starts at Integer.MIN_VALUE until assigned.
 */
package ru.valvonex.client.data;

public class CompilationListEntity extends BaseEntity {
    private static final long serialVersionUID = 1341077584385790036L;
    public boolean isSection;
    public String meta;
    public Video videoEntity;
    public String thumb;
    public int season = Integer.MIN_VALUE;
}
