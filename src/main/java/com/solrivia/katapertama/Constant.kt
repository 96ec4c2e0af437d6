/*
 * Resource ids for each learning category, grouped in per-category arrays that are parallel by
 * index. Entry i of a category's images, small images, labels and spoken names is the same item.
 * Colour and animal have 8 items each, body has 6 and number has 10. The outer arrays at the end
 * put the categories in LEARN_ code order (0 colour, 1 animal, 2 body, 3 number), so a code from
 * the intent extra selects a category and an item index then selects its resources.
 */
package com.solrivia.katapertama

object Constant {
    /**
     * Number of correct answers GameActivity counts before it leaves the quiz.
     */
    const val DEFAULT_NUM_OF_QUESTION = 10
    /**
     * Number of answer slots per question. GameActivity draws the correct slot from 1 to this
     * value, and createOptions only handles positions 1 to 3, backed by the views answer1 to
     * answer3.
     */
    const val DEFAULT_NUM_OF_OPTION = 3

    /**
     * Color images, labels and sounds
     */
    val colorImages = arrayOf(R.drawable.warna1, R.drawable.warna2, R.drawable.warna3, R.drawable.warna4,
            R.drawable.warna5, R.drawable.warna6, R.drawable.warna7, R.drawable.warna8)
    /**
     * Drawn as answer buttons in GameActivity. The question index is picked from the size of
     * colorImages, so this array needs at least as many entries, in the same order.
     */
    val colorImagesSmall = arrayOf(R.drawable.imgwarnasmall1, R.drawable.imgwarnasmall2, R.drawable.imgwarnasmall3,
            R.drawable.imgwarnasmall4, R.drawable.imgwarnasmall5, R.drawable.imgwarnasmall6,
            R.drawable.imgwarnasmall7, R.drawable.imgwarnasmall8)
    /**
     * Label drawables, kept in the same item order as colorImages.
     */
    val colorLabels = arrayOf(R.drawable.labelwarna1, R.drawable.labelwarna2, R.drawable.labelwarna3,
            R.drawable.labelwarna4, R.drawable.labelwarna5, R.drawable.labelwarna6,
            R.drawable.labelwarna7, R.drawable.labelwarna8)
    /**
     * Spoken colour names. GameActivity plays the entry at the question index, both after the
     * prompt clip and from the repeat button.
     */
    val colorNames = arrayOf(R.raw.dd_warna_01_merah, R.raw.dd_warna_02_kuning, R.raw.dd_warna_03_hijau,
            R.raw.dd_warna_04_biru, R.raw.dd_warna_05_jingga, R.raw.dd_warna_06_ungu,
            R.raw.dd_warna_07_putih, R.raw.dd_warna_08_hitam)
    val colorName = R.raw.dd_warna

    /**
     * Animal images, labels, names and sounds
     */
    val animalImages = arrayOf(R.drawable.hewan1, R.drawable.hewan2, R.drawable.hewan3, R.drawable.hewan4,
            R.drawable.hewan5, R.drawable.hewan6, R.drawable.hewan7, R.drawable.hewan8)
    /**
     * Eight entries, in the same animal order as animalImages.
     */
    val animalImagesSmall = arrayOf(R.drawable.imghewansmall1, R.drawable.imghewansmall2, R.drawable.imghewansmall3,
            R.drawable.imghewansmall4, R.drawable.imghewansmall5, R.drawable.imghewansmall6,
            R.drawable.imghewansmall7, R.drawable.imghewansmall8)
    val animalLabels = arrayOf(R.drawable.labelhewan1, R.drawable.labelhewan2, R.drawable.labelhewan3,
            R.drawable.labelhewan4, R.drawable.labelhewan5, R.drawable.labelhewan6,
            R.drawable.labelhewan7, R.drawable.labelhewan8)
    /**
     * Spoken animal names, in the same order as animalImages.
     */
    val animalNames = arrayOf(R.raw.dd_hewan_01_kucing, R.raw.dd_hewan_02_anjing, R.raw.dd_hewan_03_kambing,
            R.raw.dd_hewan_04_sapi, R.raw.dd_hewan_05_kuda, R.raw.dd_hewan_06_monyet,
            R.raw.dd_hewan_07_singa, R.raw.dd_hewan_08_gajah)
    /**
     * Animal sound clips, parallel to animalImages but not included in the outer arrays below.
     */
    val animalSounds = arrayOf(R.raw.sound_hewan_1, R.raw.sound_hewan_2, R.raw.sound_hewan_3, R.raw.sound_hewan_4,
            R.raw.sound_hewan_5, R.raw.sound_hewan_6, R.raw.sound_hewan_7, R.raw.sound_hewan_8)
    val animalName = R.raw.dd_hewan

    /**
     * Number images, labels, names and sounds
     */
    val numberImages = arrayOf(R.drawable.angka1, R.drawable.angka2, R.drawable.angka3, R.drawable.angka4,
            R.drawable.angka5, R.drawable.angka6, R.drawable.angka7, R.drawable.angka8,
            R.drawable.angka9, R.drawable.angka10)
    /**
     * Ten entries, one per number image, in the same order.
     */
    val numberImagesSmall = arrayOf(R.drawable.imgangkasmall1, R.drawable.imgangkasmall2, R.drawable.imgangkasmall3,
            R.drawable.imgangkasmall4, R.drawable.imgangkasmall5, R.drawable.imgangkasmall6,
            R.drawable.imgangkasmall7, R.drawable.imgangkasmall8, R.drawable.imgangkasmall9,
            R.drawable.imgangkasmall10)
    /**
     * Labels for the ten numbers, in the same order as numberImages.
     */
    val numberLabels = arrayOf(R.drawable.labelangka1, R.drawable.labelangka2, R.drawable.labelangka3,
            R.drawable.labelangka4, R.drawable.labelangka5, R.drawable.labelangka6,
            R.drawable.labelangka7, R.drawable.labelangka8, R.drawable.labelangka9,
            R.drawable.labelangka10)
    /**
     * Spoken numbers, parallel to numberImages.
     */
    val numberNames = arrayOf(R.raw.dd_angka_01, R.raw.dd_angka_02, R.raw.dd_angka_03, R.raw.dd_angka_04,
            R.raw.dd_angka_05, R.raw.dd_angka_06, R.raw.dd_angka_07, R.raw.dd_angka_08,
            R.raw.dd_angka_09, R.raw.dd_angka_10)
    val numberName = R.raw.dd_angka

    /**
     * Body images, labels and sounds
     */
    val bodyImages = arrayOf(R.drawable.tubuh1, R.drawable.tubuh2, R.drawable.tubuh3, R.drawable.tubuh4,
            R.drawable.tubuh5, R.drawable.tubuh6)
    /**
     * Six body labels, parallel to bodyImages.
     */
    val bodyLabels = arrayOf(R.drawable.labeltubuh1, R.drawable.labeltubuh2, R.drawable.labeltubuh3,
            R.drawable.labeltubuh4, R.drawable.labeltubuh5, R.drawable.labeltubuh6)
    /**
     * Spoken body-part names, in the same order as bodyImages.
     */
    val bodyNames = arrayOf(R.raw.dd_badan_01_mata, R.raw.dd_badan_02_hidung, R.raw.dd_badan_03_mulut,
            R.raw.dd_badan_04_telinga, R.raw.dd_badan_05_tangan, R.raw.dd_badan_06_kaki)
    val bodyName = R.raw.dd_badan

    /**
     * Background images
     */
    val backgrounds = arrayOf(R.drawable.bgwarna, R.drawable.bg_hewan, R.drawable.bgtubuh, R.drawable.bgangka)

    /**
     * All arrays of images, labels, names and sounds in each category
     */
    val images = arrayOf(colorImages, animalImages, bodyImages, numberImages)
    /**
     * The body category has no small images, so index 2 holds an empty array. This keeps the
     * number arrays at index 3, matching LEARN_NUMBER.
     */
    val imagesSmall = arrayOf(colorImagesSmall, animalImagesSmall, emptyArray<Int>(), numberImagesSmall)
    /**
     * Entries follow the LEARN_ code order, the same order as images and names.
     */
    val labels = arrayOf(colorLabels, animalLabels, bodyLabels, numberLabels)
    /**
     * GameActivity reads names[selection][questionIdx] for the question audio.
     */
    val names = arrayOf(colorNames, animalNames, bodyNames, numberNames)
}
