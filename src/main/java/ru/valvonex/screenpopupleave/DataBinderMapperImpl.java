package ru.valvonex.screenpopupleave;

import androidx.databinding.MergedDataBinderMapper;

/** This module holds no binding classes, so its mapper maps no layout. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
