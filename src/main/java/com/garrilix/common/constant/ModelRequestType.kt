/*
 * Four failure sources, one for each cash-out step.
 */
package com.garrilix.common.constant

/**
 * Which step of the cash-out flow a failed request came from; its ordinal travels as the
 * RequestFailModel's errCode.
 */
enum class ModelRequestType {
    /**
     * Ordinals fix the codes, from 0 here through 3 for NEW_TI_XIAN_MODEL, so reordering the
     * entries changes them.
     */
    NEW_YI_DUN_VERIFY_MODEL,
    NEW_USER_AUTH_MODEL,
    NEW_YI_DUN_VERIFY_ERROR_MODEL,
    NEW_TI_XIAN_MODEL
}
