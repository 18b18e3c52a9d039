package com.garrilix.common.network

/** A value being loaded: the same thing as [ResultState] under the name the drama red packet uses. */
typealias Resource<T> = ResultState<T>
