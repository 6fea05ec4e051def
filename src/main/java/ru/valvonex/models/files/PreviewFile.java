package ru.valvonex.models.files;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PreviewFile as its object map (ru.valvonex.processor.PreviewFileObjectMap) reads and writes it.
 */
public class PreviewFile extends BaseValue {
    public int index;
    public String localPath;
    public String url;
}
