package com.garrilix.common.bean.drama

/** Payload of the drama home tab request (only null-checked). */
class DramaHomeBean
