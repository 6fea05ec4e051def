/*
 * Lists stream categories, each with a display label and a numeric id; toString returns the id as
 * text, not the label or the constant name.
 */
package ru.valvonex.client.dialog

enum class Stream(val desc: String,val value: Int) {
  /**
   * Every label ends with a trailing space, which callers get unchanged through desc.
   */
  UX("UX ",10103),
  VIDEO("Видео ",10102),
  B2B("Деньги_B2B ",10101),
  CHILD("Дети ",10108),
  COMM("Коммуникации ",10107),
  WORLD("Мир ",10109),
  PART("Партнерства ",10106),
  PLATF("Платформа ",10923),
  PAIDM("Платная_модель ",10100),
  ADV("Реклама ",10105),
  TVCH("ТВ_каналы ",10110),
  GROOT("groot ",11202),
  UXC("UX_Conversion ",13215),
  UXR("UX_Retention ",13216),
  SPORT("Sport ",13602),
  EXPL("Эксплуатация_CI ",13700)  ;
  override fun toString(): String {
    return "$value"
  }
}
