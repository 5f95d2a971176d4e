/*
 * Five space grades, declared in the order A_PLUS, A, B, C, D, which fixes their ordinals.
 */
package com.prisavex.enums;

public enum SpaceGradeEnum {

    A_PLUS,
    A,
    B,
    C,
    D

}
