// Stand-in for kotlinx.coroutines' Dispatchers (a = Default), renamed by R8; only the members the app calls.
package a8;

public class H_2 {
   public H_2() {}
   public static h8.d_2 a = new h8.d_2();
}
